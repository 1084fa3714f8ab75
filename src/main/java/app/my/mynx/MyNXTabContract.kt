package app.my.mynx

/** The type the NX screen's presenter is known by. */
interface MyNXTabContract
