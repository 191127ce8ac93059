// Stand-in: kotlinx.coroutines' Flow under the shrunk name the DAOs return (a real type, since the
// Java CategoryDaoImpl returns it too).
package kotlinx.coroutines.flow

interface v0_2<out T> : Flow<T>
