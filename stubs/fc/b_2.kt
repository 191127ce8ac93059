// Stands in for the crash reporter's breadcrumb source under its shrunk name (crash reporting is
// not rebuilt): `e` = registerBreadcrumbHandler.
package fc

interface b_2 {
    fun e(receiver: a_2)
}
