// Stand-in: javax.inject.Provider under the name AdModule_ProvideAdManagerFactory.java uses.
package factory;

public interface InstanceProvider<T> extends javax.inject.Provider<T> {}
