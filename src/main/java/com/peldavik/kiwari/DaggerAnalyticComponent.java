/*
 * Implements AnalyticComponent: its builder settles which AnalyticModule to use, the component
 * stores it, and inject hands KiwariApp a service obtained from that module through the factory's
 * static proxy. No service instance is kept, so every inject call asks the module for a new one.
 */
package com.peldavik.kiwari;

import dagger.internal.Preconditions;

public final class DaggerAnalyticComponent extends AnalyticComponent {
    private AnalyticModule analyticModule;

    private DaggerAnalyticComponent(DaggerAnalyticComponent.Builder builder) {
        initialize(builder);
    }

    public static AnalyticComponent.Builder builder() {
        return new DaggerAnalyticComponent.Builder();
    }

    public static AnalyticComponent create(){
        return new DaggerAnalyticComponent.Builder().build();
    }

    private void initialize(Builder builder) {

        this.analyticModule = builder.analyticModule;
    }

    @Override
    public void inject(KiwariApp app) {

        injectKiwariApp(app);
    }

    private KiwariApp injectKiwariApp(KiwariApp instance) {

        KiwariApp_MembersInjector.injectMAnalyticService(instance, AnalyticModule_MAnalyticServiceFactory
                .proxyMAnalyticService(analyticModule));
        return instance;
    }


    private static final class Builder extends AnalyticComponent.Builder {

        private AnalyticModule analyticModule;

        @Override
        public AnalyticComponent build() {
            // A module left unset by app() defaults to a new one here, so create() and a bare
            // build() can still inject.
            if (analyticModule==null){
                analyticModule = new AnalyticModule();
            }
            return new DaggerAnalyticComponent(this);
        }

        @Override
        public Builder app(AnalyticModule app) {
            // Rejects a null module at once with a NullPointerException.
            this.analyticModule = Preconditions.checkNotNull(app);
            return this;
        }
    }
}
