// Stand-in: Hilt's GeneratedComponentManager under the name extension/BindingHiltFragment.java
// implements (the real interface it extends).
package ig;

import dagger.hilt.internal.GeneratedComponentManager;

public interface b_2 extends GeneratedComponentManager<Object> {}
