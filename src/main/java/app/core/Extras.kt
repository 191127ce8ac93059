/*
 * Default is one shared object, so entries put in its map stay for every user of it.
 */
package app.core

/**
 * Extra values handed to a ViewModel initializer; Default holds none.
 */
abstract class Extras {
    val map: MutableMap<Any, Any?> = mutableMapOf()

    object Default : Extras()
}
