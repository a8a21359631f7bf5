// TEMPORARY copy for uib's compile (needs src/main/java/com/peldavik/kiwari/appmaster/model/remote/RetrofitService.java, owner core): members uib calls only; drop at merge for the owner's file.
package com.peldavik.kiwari.appmaster.model.remote;

public interface RetrofitService {

  class Creator {
    private static RetrofitService instance;

    public static RetrofitService getInstance() {
      if (instance == null) instance = new RetrofitService() { };
      return instance;
    }
  }
}
