/*
 * Keeps an ordered list of transcoders and picks one that turns a given resource class into a
 * requested class. Both lookups apply the same matching rule and synchronize on the registry.
 */
package transcode;

import java.util.ArrayList;

public final class TranscoderRegistry {
    public final ArrayList<TranscoderEntry<?, ?>> transcoders = new ArrayList<>();

    public final synchronized <Z, R> ResourceTranscoder<Z, R> getTranscoder(Class<Z> resourceClass, Class<R> transcodeClass) {
        ResourceTranscoder<Z, R> dVar;
        // No conversion is needed when the source already is the target type; for example, asking
        // for Bitmap as Object returns the identity transcoder without searching the list.
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            dVar = (ResourceTranscoder<Z, R>) UnitTranscoder.identityTranscoder;
        } else {
            dVar = null;
            for (TranscoderEntry<?, ?> entry : this.transcoders) {
                // The first entry in list order wins: its source must accept the resource class
                // and its output must fit the requested class.
                if (entry.sourceClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(entry.resourceClass)) {
                    dVar = (ResourceTranscoder<Z, R>) entry.transcoder;
                    break;
                }
            }
            if (dVar == null) {
                throw new IllegalArgumentException("No transcoder registered to transcode from " + resourceClass + " to " + transcodeClass);
            }
        }
        return dVar;
    }

    public final synchronized ArrayList getTranscodeClasses(Class resourceClass, Class transcodeClass) {
        ArrayList arrayList;
        // Stays empty when neither the identity case nor any entry matches, which tells callers
        // that no conversion exists.
        arrayList = new ArrayList();
        if (transcodeClass.isAssignableFrom(resourceClass)) {
            arrayList.add(transcodeClass);
        } else {
            for (TranscoderEntry<?, ?> entry : this.transcoders) {
                if (entry.sourceClass.isAssignableFrom(resourceClass) && transcodeClass.isAssignableFrom(entry.resourceClass)) {
                    arrayList.add(transcodeClass);
                }
            }
        }
        return arrayList;
    }

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> sourceClass;
        public final Class<R> resourceClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public TranscoderEntry(Class<Z> sourceClass, Class<R> transcodeClass, ResourceTranscoder<Z, R> transcoder) {
            this.sourceClass = sourceClass;
            // resourceClass stores the target class, not the source class.
            this.resourceClass = transcodeClass;
            this.transcoder = transcoder;
        }
    }
}
