// Stand-in: Hilt's GeneratedComponentManager under the name the detail fragment bases implement
// (the real interface it extends).
package component;

import dagger.hilt.internal.GeneratedComponentManager;

public interface ComponentHolder extends GeneratedComponentManager<Object> {}
