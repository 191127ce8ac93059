// Stands in for the crash reporter's breadcrumb handler under its shrunk name (crash reporting is
// not rebuilt): `a` = handleBreadcrumb.
package fc

fun interface a_2 {
    fun a(breadcrumb: String)
}
