// Stand-in: androidx.paging's PagingConfig (paging is not served) under its shrunk name, with the
// one member the debrid list use cases read: a, the page size.
package androidx.paging

class x1_2(val a: Int)
