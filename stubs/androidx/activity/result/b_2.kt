// Stand-in: androidx.activity's ActivityResultCallback under its shrunk name and member (a =
// onActivityResult), as the app's merged callback implements it; it is a real
// ActivityResultCallback. a_2 is ActivityResult.
package androidx.activity.result

typealias a_2 = ActivityResult

interface b_2<O> : ActivityResultCallback<O> {
    fun a(o1: O)

    override fun onActivityResult(result: O) = a(result)
}
