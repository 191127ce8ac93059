// Stand-in: kotlin-reflect's ClassifierDescriptorWithTypeParameters under its shrunk name
// (app/types/TypeHolder uses it as a type only).
package kotlin.reflect.jvm.internal.impl.descriptors;

public interface h_2 extends ClassifierDescriptorWithTypeParameters {}
