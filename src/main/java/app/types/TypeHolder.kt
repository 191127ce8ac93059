/*
 * Holds a classifier, its type arguments and an optional outer holder, all fixed at construction.
 * One constructor takes untyped values, the other a Kotlin reflection classifier descriptor, an
 * argument list and a nullable outer TypeHolder.
 */
package app.types

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptorWithTypeParameters

class TypeHolder {
    val classifier: Any?
    val arguments: Any?
    val outerType: Any?

    constructor(first: Any?, second: Any?, third: Any?) {
        classifier = first
        arguments = second
        outerType = third
    }

    constructor(classifierDescriptor: ClassifierDescriptorWithTypeParameters, arguments: List<*>, outerType: TypeHolder?) {
        classifier = classifierDescriptor
        this.arguments = arguments
        this.outerType = outerType
    }
}
