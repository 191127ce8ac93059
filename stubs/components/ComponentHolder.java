// Stand-in: Hilt's GeneratedComponentManager under the name appupdate/BaseHiltFragment.java
// implements (the real interface it extends).
package components;

import dagger.hilt.internal.GeneratedComponentManager;

public interface ComponentHolder extends GeneratedComponentManager<Object> {}
