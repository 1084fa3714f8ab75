package lanvetro

import app.base.BaseRepositoryHost

/** The POD editor's domain: the editor is a web page, so the screen makes no request of its own. */
class LanveTroDomain : BaseRepositoryHost
