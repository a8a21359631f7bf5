/*
 * Declares the dependency graph that fills KiwariApp's analytic service from AnalyticModule.
 */
package com.peldavik.kiwari;

import dagger.Component;

@Component(
        modules = {
                AnalyticModule.class
        }
)
public abstract class AnalyticComponent {

    public abstract void inject(KiwariApp app);


    @Component.Builder
    public static abstract class Builder{

        public abstract Builder app(AnalyticModule module);
        public abstract  AnalyticComponent build();

        /**
         * Builds a new component with a fresh AnalyticModule on every call, then injects the app
         * at once.
         */
        public void inject(KiwariApp app){
            app(new AnalyticModule()).build().inject(app);
        }
    }
}
