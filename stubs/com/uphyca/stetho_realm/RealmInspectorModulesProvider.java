package com.uphyca.stetho_realm;

import android.content.Context;

import com.facebook.stetho.InspectorModulesProvider;
import com.facebook.stetho.Stetho;
import com.facebook.stetho.inspector.protocol.ChromeDevtoolsDomain;

/**
 * Stand-in for stetho_realm's inspector provider (served by no registry), called members only:
 * it gives Stetho's default inspector modules, without a Realm view.
 */
public class RealmInspectorModulesProvider implements InspectorModulesProvider {
    private final Context context;

    private RealmInspectorModulesProvider(Context context) { this.context = context; }

    public static Builder builder(Context context) { return new Builder(context); }

    @Override
    public Iterable<ChromeDevtoolsDomain> get() { return Stetho.defaultInspectorModulesProvider(context).get(); }

    public static class Builder {
        private final Context context;

        Builder(Context context) { this.context = context; }

        public RealmInspectorModulesProvider build() { return new RealmInspectorModulesProvider(context); }
    }
}
