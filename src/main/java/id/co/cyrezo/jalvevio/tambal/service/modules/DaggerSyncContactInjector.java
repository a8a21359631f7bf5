/*
 * Wires the dependencies of SyncContactService from three modules. The Builder collects
 * PeldavikModule, PeldavikSyncModule and, optionally, PeldavikChatModule, and build checks them.
 * inject then pushes five objects into the service through its member injector. Nothing is cached,
 * so every getter calls the module provider methods again, and each of those needs a fresh
 * AppConfigAndroid from PeldavikModule. Calls must run in this order: builder(), then the app(...)
 * setters, then build(), then inject.
 */
package id.co.cyrezo.jalvevio.tambal.service.modules;

import com.peldavik.kiwari.peldavik.api.PeldavikApiContactService;
import com.peldavik.kiwari.peldavik.api.db.PeldavikChatDatabaseAndroid;

import dagger.internal.Preconditions;

import id.co.cyrezo.jalvevio.tambal.service.PeldaVikApiRestoreContactService;
import id.co.cyrezo.jalvevio.tambal.service.SyncContactService;
import id.co.cyrezo.jalvevio.tambal.service.SyncContactService_MembersInjector;

@SuppressWarnings("unchecked")
public final class DaggerSyncContactInjector extends SyncContactInjector {
  private PeldavikSyncModule peldavikSyncModule;

  private PeldavikModule peldavikModule;

  private PeldavikChatModule peldavikChatModule;

  private DaggerSyncContactInjector(Builder builder) {

    // Copies the three modules the Builder has already checked, so the getters below never see a
    // null module.
    initialize(builder);
  }

  public static SyncContactInjector.Builder builder() {
    return new Builder();
  }

  private PeldavikApiContactService getPeldavikApiContactService() {
    // Asks PeldavikModule for a new configuration and passes it to PeldavikSyncModule. The contact
    // API service therefore gets its own AppConfig2 instead of sharing one.
    return PeldavikSyncModule_MPeldavikApiContactServiceFactory.proxyMPeldavikApiContactService(peldavikSyncModule, PeldavikModule_MAppConfigFactory.proxyMAppConfig(peldavikModule));
  }

  private PeldavikChatDatabaseAndroid getPeldavikChatDatabaseAndroid() {
    // The chat database is built from PeldavikChatModule, which build() has already filled with a
    // default when none was set.
    return PeldavikChatModule_MPeldavikChatDatabaseFactory.proxyMPeldavikChatDatabase(peldavikChatModule, PeldavikModule_MAppConfigFactory.proxyMAppConfig(peldavikModule));
  }

  private PeldaVikApiRestoreContactService getPeldaVikApiRestoreContactService() {
    return PeldavikSyncModule_MQIscusApiRestoreContactServiceFactory.proxyMQIscusApiRestoreContactService(peldavikSyncModule, PeldavikModule_MAppConfigFactory.proxyMAppConfig(peldavikModule));
  }

  private void initialize(final Builder builder) {
    this.peldavikSyncModule = builder.peldavikSyncModule;
    this.peldavikModule = builder.peldavikModule;
    this.peldavikChatModule = builder.peldavikChatModule;
  }

  @Override
  public void inject(SyncContactService service) {
    injectSyncContactService(service);
  }

  /**
   * One inject call builds four separate configuration objects: one each for the contact API
   * service, the chat database and the restore service, plus the one injected directly at the end.
   */
  private SyncContactService injectSyncContactService(SyncContactService instance) {
    SyncContactService_MembersInjector.injectMPeldavikApiContactService(instance, getPeldavikApiContactService());
    SyncContactService_MembersInjector.injectMPeldavikChatDatabaseAndroid(instance, getPeldavikChatDatabaseAndroid());
    // Of the five fields, only the contact service needs no configuration. It uses the Context
    // stored in the sync module.
    SyncContactService_MembersInjector.injectMContactService(instance, PeldavikSyncModule_MContactServiceFactory.proxyMContactService(peldavikSyncModule));
    SyncContactService_MembersInjector.injectMRestoreContactService(instance, getPeldaVikApiRestoreContactService());
    SyncContactService_MembersInjector.injectMAppConfig(instance, PeldavikModule_MAppConfigFactory.proxyMAppConfig(peldavikModule));
    return instance;
  }

  private static final class Builder extends SyncContactInjector.Builder {
    private PeldavikSyncModule peldavikSyncModule;

    private PeldavikModule peldavikModule;

    private PeldavikChatModule peldavikChatModule;

    @Override
    public DaggerSyncContactInjector.Builder app(PeldavikSyncModule peldavikSyncModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module fails at
      // this call, not at build time.
      this.peldavikSyncModule = Preconditions.checkNotNull(peldavikSyncModule);
      return this;
    }

    @Override
    public DaggerSyncContactInjector.Builder app(PeldavikModule peldavikModule) {
      this.peldavikModule = Preconditions.checkNotNull(peldavikModule);
      return this;
    }

    @Override
    public DaggerSyncContactInjector.Builder app(PeldavikChatModule peldavikChatModule) {
      this.peldavikChatModule = Preconditions.checkNotNull(peldavikChatModule);
      return this;
    }

    /**
     * The media module is not stored, and nothing in this injector reads it.
     */
    @Override
    public DaggerSyncContactInjector.Builder app(PeldavikMediaModule peldavikMediaModule) {
      return this;
    }

    @Override
    public SyncContactInjector build() {
      // PeldavikModule and PeldavikSyncModule have no default instance here, so a missing one
      // aborts with IllegalStateException naming its class.
      if (peldavikModule == null) {
        throw new IllegalStateException(PeldavikModule.class.getCanonicalName() + " must be set");
      }
      if (peldavikSyncModule == null) {
        throw new IllegalStateException(PeldavikSyncModule.class.getCanonicalName() + " must be set");
      }
      // PeldavikChatModule is built with no arguments, so a default instance serves when the
      // caller supplied none.
      if (peldavikChatModule == null) {
        this.peldavikChatModule = new PeldavikChatModule();
      }
      return new DaggerSyncContactInjector(this);
    }
  }
}
