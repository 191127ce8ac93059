// Stand-in: kotlinx.coroutines' CoroutineExceptionHandler under the shrunk name app/util's Kotlin
// code uses.
package kotlinx.coroutines

typealias a0_2 = CoroutineExceptionHandler
