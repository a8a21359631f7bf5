/*
 * Injects a SyncContactService by building a component from four modules and calling inject on it.
 * Builder's public inject and injectStaging differ only in the staging flag given to
 * PeldavikModule. Of the other three modules, two get the service itself and PeldavikChatModule
 * gets nothing.
 */
package id.co.cyrezo.jalvevio.tambal.service.modules;

import id.co.cyrezo.jalvevio.tambal.service.SyncContactService;

/**
 * The Dagger component of the contact sync service (DaggerSyncContactInjector is its generated
 * implementation). Its builder also injects a service in one call, on the normal or the staging
 * configuration.
 * Missing from the tree; written from its callers.
 */
public abstract class SyncContactInjector {

    public abstract void inject(SyncContactService service);

    public abstract static class Builder {

        public abstract Builder app(PeldavikSyncModule peldavikSyncModule);

        public abstract Builder app(PeldavikModule peldavikModule);

        public abstract Builder app(PeldavikChatModule peldavikChatModule);

        public abstract Builder app(PeldavikMediaModule peldavikMediaModule);

        public abstract SyncContactInjector build();

        public void inject(SyncContactService service) {
            inject(service, false);
        }

        public void injectStaging(SyncContactService service) {
            inject(service, true);
        }

        /**
         * Each call builds a new component from new modules, so two injections share nothing;
         * build can only follow the four app calls because it ends the chain.
         */
        private void inject(SyncContactService service, boolean staging) {
            app(new PeldavikModule(service, staging))
                    .app(new PeldavikSyncModule(service))
                    .app(new PeldavikChatModule())
                    .app(new PeldavikMediaModule(service))
                    .build()
                    .inject(service);
        }
    }
}
