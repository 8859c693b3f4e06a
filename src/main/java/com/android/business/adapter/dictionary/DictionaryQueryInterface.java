/*
 * Declares one lookup of dictionary entries by type and parent id, which fails with
 * BusinessException.
 */
package com.android.business.adapter.dictionary;

import com.android.business.entity.PltmDictionaryInfo;
import com.dalvotra.base.business.BusinessException;

import java.util.List;

/**
 * 平台字典查询接口
 */
public interface DictionaryQueryInterface {
    List<PltmDictionaryInfo> queryExpressDictionary(String type, String parentId) throws BusinessException;
}
