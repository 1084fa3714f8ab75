package teldano

/** The type the activity feed's presenter is known by. */
interface NXBaseView
