/*
 * Implements visitor calls against the Express platform's OBMS paths. Each method hands one path
 * field to the mobile API client held by the DataAdapterImpl singleton, runs that call through
 * ResponseHelper.execute and unwraps the response. The class is abstract and its paths are
 * protected, non-final fields, so a subclass can point the same calls at other paths.
 */
package com.android.business.adapter.visitorexp;

import com.android.business.adapter.CommonUtils;
import com.android.business.adapter.DataAdapterImpl;
import com.android.business.entity.VisitorInfo;
import com.android.business.entity.VisitorQRCodeInfo;
import com.android.business.entity.VisitorQueryBean;
import com.talberel.autonet.dataadapterexpress.bean.ExpressPageResp;
import com.dalvotra.base.business.BusinessException;

import java.util.ArrayList;
import java.util.List;

import network.ResponseHelper;

/**
 * 访客（Express 平台）：the calls the V8 adapter keeps from here, and the error code table.
 */
public abstract class VisitorAdapterImpl implements VisitorAdapterInterface {
    protected String EXPRESS_VISITOR_GETAPPUSERVISITORRECORDS = "/OBMS/visitors/visitor/from-vdp-app";
    protected String EXPRESS_VISITOR_GETVISITORS = "/OBMS/visitors/visitor/page";
    protected String EXPRESS_VISITOR_CLEAROVERDUEVISITORS = "/OBMS/visitors/visitor/overdue/clear";
    protected String EXPRESS_VISITOR_GENERATEQRCODE = "/OBMS/visitors/visitor/passport/generate";

    protected void filtration(int errno, String msg) throws BusinessException {
        CommonUtils.filtration(errno, msg);
    }

    @Override
    public List<VisitorInfo> queryVisitorsList(VisitorQueryBean queryBean) throws BusinessException {
        ExpressPageResp<VisitorInfo> resp = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressVisitorGetVisitorList(EXPRESS_VISITOR_GETVISITORS, queryBean));
        // A missing response, data block or page list all give an empty list rather than null, so
        // callers can iterate the result without checking it.
        if (resp == null || resp.data == null || resp.data.pageData == null) {
            return new ArrayList<>();
        }
        return resp.data.pageData;
    }

    @Override
    public VisitorQRCodeInfo generateVisitorQRCodeInfo() throws BusinessException {
        // Only the data field of the executed response is returned.
        return ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressVisitorGenerateQRCode(EXPRESS_VISITOR_GENERATEQRCODE)).data;
    }

    @Override
    public boolean clearOverdueVisitor() throws BusinessException {
        // Success means a non-null response came back; the response body itself is not inspected.
        return ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressVisitorClearOverdueVisitors(EXPRESS_VISITOR_CLEAROVERDUEVISITORS)) != null;
    }
}
