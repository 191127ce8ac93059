// Stand-in: androidx.lifecycle.MutableLiveData under its shrunk name, with the shrunk member
// names the app's files call (l = setValue, d = getValue).
package androidx.lifecycle

open class z_2<T> : MutableLiveData<T>() {
    open fun l(value: T?) = setValue(value)

    fun d(): T? = getValue()
}
