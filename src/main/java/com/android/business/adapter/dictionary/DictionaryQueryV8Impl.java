/*
 * Fetches platform dictionary entries through the shared mobile API of DataAdapterImpl, using one
 * fixed path. getInstance hands back a single shared instance.
 */
package com.android.business.adapter.dictionary;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.entity.PltmDictionaryInfo;
import com.dalvotra.base.business.BusinessException;

import java.util.ArrayList;
import java.util.List;

import network.ResponseHelper;

/**
 * 平台字典查询（国家、地区……）
 */
public class DictionaryQueryV8Impl implements DictionaryQueryInterface {
    /**
     * The path is protected and not final, so a subclass can assign another path before querying.
     */
    protected String V8_BRMS_DICTIONARY_GETDICTIONARIES = "/brms/api/v1.1/dictionary/list";

    /**
     * Holder class: the JVM initializes it, and so builds the instance, on the first call to
     * getInstance.
     */
    static class Instance {
        static DictionaryQueryV8Impl instance = new DictionaryQueryV8Impl();
    }

    public static DictionaryQueryInterface getInstance() {
        return Instance.instance;
    }

    @Override
    public List<PltmDictionaryInfo> queryExpressDictionary(String type, String parentId) throws BusinessException {
        List<PltmDictionaryInfo> list = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi()
                .v8BRMSDictionaryGetDictionaries(V8_BRMS_DICTIONARY_GETDICTIONARIES, type, parentId)).data;
        // A reply without data becomes a new empty list, so callers can iterate the result without
        // a null check.
        return list == null ? new ArrayList<PltmDictionaryInfo>() : list;
    }
}
