package app.async

import okio.Buffer
import java.io.FileOutputStream
import java.io.OutputStream

// arity 0 wraps a FileOutputStream, arity 1 a Buffer; close() never closes the target.
class StreamOutputAdapter : OutputStream {
    val arity: Int
    val target: Any

    constructor(stream: FileOutputStream) : super() {
        arity = 0
        target = stream
    }

    constructor(sink: Buffer) : super() {
        arity = 1
        target = sink
    }

    /**
     * Closing does nothing, so the owner of the wrapped stream or sink must close it.
     */
    override fun close() {}

    /**
     * Only a FileOutputStream is flushed. A Buffer gets no flush here.
     */
    override fun flush() {
        when (arity) {
            0 -> (target as FileOutputStream).flush()
        }
    }

    override fun toString() = when (arity) {
        1 -> "$target.outputStream()"
        else -> super.toString()
    }

    /**
     * For a Buffer, the inherited write(ByteArray) forwards to the three-argument write below.
     */
    override fun write(b: ByteArray) = when (arity) {
        0 -> {
            (target as FileOutputStream).write(b)
        }
        else -> super.write(b)
    }


    override fun write(b: ByteArray, off: Int, len: Int) {
        when (arity) {
            0 -> (target as FileOutputStream).write(b, off, len)
            else -> (target as Buffer).write(b, off, len)
        }
    }

    override fun write(b: Int) {
        when (arity) {
            0 -> (target as FileOutputStream).write(b)
            else -> (target as Buffer).writeByte(b)
        }
    }

}
