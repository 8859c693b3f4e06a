/*
 * Declares the visitor operations an adapter must supply: creating and updating visitors, and
 * querying visitors through two query types or by id. It also covers generating QR code info,
 * reading and updating visitor configuration, and clearing overdue visitors. Every method reports
 * failure through BusinessException.
 */
package com.android.business.adapter.visitorexp;

import com.android.business.entity.VisitorConfigInfo;
import com.android.business.entity.VisitorInfo;
import com.android.business.entity.VisitorQRCodeInfo;
import com.android.business.entity.VisitorQueryBean;
import com.android.business.entity.VisitorQueryInfo;
import com.dalvotra.base.business.BusinessException;

import java.util.List;

public interface VisitorAdapterInterface {
    /**
     * Both create and update return a String rather than the visitor entity.
     */
    String createVisitor(VisitorInfo visitorInfo) throws BusinessException;

    String updateVisitor(VisitorInfo visitorInfo) throws BusinessException;

    List<VisitorInfo> queryVisitorRecords(VisitorQueryInfo visitorQueryInfo) throws BusinessException;

    List<VisitorInfo> queryVisitors(VisitorQueryInfo visitorQueryInfo) throws BusinessException;

    List<VisitorInfo> queryVisitorsList(VisitorQueryBean queryBean) throws BusinessException;

    VisitorQRCodeInfo generateVisitorQRCodeInfo() throws BusinessException;

    VisitorConfigInfo queryVisitorConfigInfo() throws BusinessException;

    /**
     * Returns only a boolean result, not the stored configuration.
     */
    boolean updateVisitorConfigInfo(VisitorConfigInfo visitorConfigInfo) throws BusinessException;

    List<VisitorInfo> queryAppUserVisitorRecords() throws BusinessException;

    VisitorInfo queryVisitor(String visitorId) throws BusinessException;

    boolean clearOverdueVisitor() throws BusinessException;

}
