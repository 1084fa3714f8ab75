package lanvetro

/** The type the POD editor's presenter is known by. */
interface LanveTroContract
