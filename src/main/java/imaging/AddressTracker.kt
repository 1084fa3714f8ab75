// The raffle survey's names for the Matisse image picker's pieces (stand-in in stubs/com/zhihu/matisse).
package imaging

/** The picker's thumbnail loader (GlideEngine), as the raffle survey names it. */
typealias AddressTracker = com.zhihu.matisse.engine.impl.GlideEngine
