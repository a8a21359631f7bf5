/*
 * A Dagger module that builds the sticker fragments' dependencies; no method is scoped, so every
 * request yields a new object. The Context given at construction goes only to the OrmLite database
 * service. The network service supplied here is NetworkServiceOkHttpClientV2, not the Volley
 * class, and zenrovioStickerService receives it as its argument.
 */
package id.co.cyrezo.jalvevio.android.sticker_emoji.sticker.fragment;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioConfig;
import id.co.cyrezo.jalvevio.sticker.zenrovio.ZenrovioStickerService;
import id.co.cyrezo.jalvevio.sticker.zenrovio.db.ZenrovioLocalDbService;
import id.co.cyrezo.jalvevio.sticker.zenrovio.db.ormlite.ZenrovioLocalDbServiceOrmLite;
import id.co.cyrezo.jalvevio.sticker.zenrovio.network.NetworkService;
import id.co.cyrezo.jalvevio.sticker.zenrovio.network.apache_http.NetworkServiceOkHttpClientV2;

@Module
public class EmojiFragmentModule {
    Context mContext;

    public EmojiFragmentModule(Context mContext) {
        this.mContext = mContext;
    }

    @Provides
    ZenrovioLocalDbService localDbService() {
        return new ZenrovioLocalDbServiceOrmLite(mContext);
    }

    @Provides
    NetworkService networkService() {
        return new NetworkServiceOkHttpClientV2();
    }

    @Provides
    ZenrovioStickerService zenrovioStickerService(NetworkService networkService) {
        return new ZenrovioStickerService(networkService);
    }

    @Provides
    ZenrovioConfig mZenrovioConfig() {
        return new ZenrovioConfig();
    }
}
