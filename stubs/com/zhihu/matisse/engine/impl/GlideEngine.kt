// Stand-in for the Matisse image picker (com.zhihu.matisse; not served by any registry). The app
// opens it for the photos of a return or exchange request. This stand-in shows no gallery: its
// activity hands back the image files a test or a run made (see ui/MatisseActivity.kt).
package com.zhihu.matisse.engine.impl

import com.zhihu.matisse.engine.ImageEngine

/** The thumbnail loader a pick is set up with (the stand-in shows no thumbnails). */
class GlideEngine : ImageEngine
