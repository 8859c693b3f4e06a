/*
 * Maps each favourites call to one request on the shared mobile API of DataAdapterImpl. Reads of
 * folders, channels and share users unwrap the reply's data and turn a missing list into a new
 * empty one. Every change goes through update, which reports true when a reply comes back.
 * Parameters travel in a HashMap under fixed keys. getInstance hands out a single shared instance
 * built on first use, and the class keeps no other state.
 */
package com.android.business.adapter.favoriteexp;

import com.android.business.adapter.DataAdapterImpl;
import com.android.business.entity.ChannelInfo;
import com.android.business.entity.FavChannelInfo;
import com.android.business.entity.FavOrgInfo;
import com.android.business.entity.FavShareUserInfo;
import com.dalvotra.base.business.BusinessException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import network.ResponseHelper;

/**
 * 收藏夹：收藏目录与其中的通道，分享
 */
public class FavQueryAdapterImpl implements FavQueryAdapterInterface {
    /**
     * Path fields are protected and not final, so a subclass can assign other paths. Both delete
     * calls use the one delete path.
     */
    protected String EXPRESS_FAVORITE_ORGS = "/admin/API/favorite/orgs";
    protected String EXPRESS_FAVORITE_ADDORG = "/admin/API/favorite/org/add";
    protected String EXPRESS_FAVORITE_RENAMEORG = "/admin/API/favorite/org/rename";
    protected String EXPRESS_FAVORITE_CHANNELS = "/admin/API/favorite/channels";
    protected String EXPRESS_FAVORITE_ADDCHANNELS = "/admin/API/favorite/channels/add";
    protected String EXPRESS_FAVORITE_DELETE = "/admin/API/favorite/delete";
    protected String EXPRESS_FAVORITE_SHARE = "/admin/API/favorite/share";
    protected String EXPRESS_FAVORITE_SHAREUSERS = "/admin/API/favorite/share/users";

    /**
     * Holder class: the JVM builds the instance on the first call to getInstance.
     */
    static class Instance {
        static FavQueryAdapterImpl instance = new FavQueryAdapterImpl();
    }

    public static FavQueryAdapterInterface getInstance() {
        return Instance.instance;
    }

    @Override
    public List<FavOrgInfo> getChildOrgList() throws BusinessException {
        List<FavOrgInfo> list = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressFavoriteGetOrgs(EXPRESS_FAVORITE_ORGS)).data;
        return list == null ? new ArrayList<FavOrgInfo>() : list;
    }

    @Override
    public FavOrgInfo createFavOrg(String parentId, String name, int nodeNum) throws BusinessException {
        Map<String, Object> param = new HashMap<>();
        param.put("parentId", parentId);
        param.put("name", name);
        param.put("nodeNum", nodeNum);
        // The new folder is returned as the reply's data, with no fallback value.
        return ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressFavoriteAddOrg(EXPRESS_FAVORITE_ADDORG, param)).data;
    }

    @Override
    public boolean renameFavOrg(FavOrgInfo favOrgInfo, String name) throws BusinessException {
        Map<String, Object> param = new HashMap<>();
        // The whole folder object is sent, not just its id, next to the new name.
        param.put("org", favOrgInfo);
        param.put("name", name);
        return update(EXPRESS_FAVORITE_RENAMEORG, param);
    }

    @Override
    public List<FavChannelInfo> getFavOrgChildChannelsDepth(String orgId) throws BusinessException {
        List<FavChannelInfo> list = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressFavoriteGetChannels(EXPRESS_FAVORITE_CHANNELS, orgId)).data;
        return list == null ? new ArrayList<FavChannelInfo>() : list;
    }

    @Override
    public boolean addChannelListToFav(String orgId, List<ChannelInfo> channelInfos) throws BusinessException {
        List<String> channelIds = new ArrayList<>();
        // channelInfos must not be null, since it is iterated. Each channel is reduced to its
        // getChnSncode value, so an empty list sends an empty channelIds list.
        for (ChannelInfo channelInfo : channelInfos) {
            channelIds.add(channelInfo.getChnSncode());
        }
        Map<String, Object> param = new HashMap<>();
        param.put("orgId", orgId);
        param.put("channelIds", channelIds);
        return update(EXPRESS_FAVORITE_ADDCHANNELS, param);
    }

    @Override
    public boolean delSingleChannel(String orgId, String chnId) throws BusinessException {
        List<String> channelIds = new ArrayList<>();
        // The single id is wrapped in a one-element list so the request uses the same orgId and
        // channelIds keys as the list form.
        channelIds.add(chnId);
        Map<String, Object> param = new HashMap<>();
        param.put("orgId", orgId);
        param.put("channelIds", channelIds);
        return update(EXPRESS_FAVORITE_DELETE, param);
    }

    @Override
    public boolean delFavOrgsChls(List<FavOrgInfo> favOrgList, List<FavChannelInfo> favChnList) throws BusinessException {
        Map<String, Object> param = new HashMap<>();
        // Folders and channels are sent as whole objects under orgs and channels, unlike
        // delSingleChannel, which sends orgId and channelIds to the same path.
        param.put("orgs", favOrgList);
        param.put("channels", favChnList);
        return update(EXPRESS_FAVORITE_DELETE, param);
    }

    @Override
    public boolean shareFavs(List<String> targetIds, List<String> orgList, List<FavChannelInfo> channelList) throws BusinessException {
        Map<String, Object> param = new HashMap<>();
        param.put("targetIds", targetIds);
        // Folders are sent as ids, but channels as whole objects.
        param.put("orgIds", orgList);
        param.put("channels", channelList);
        return update(EXPRESS_FAVORITE_SHARE, param);
    }

    @Override
    public List<FavShareUserInfo> getFavShareUsers() throws BusinessException {
        List<FavShareUserInfo> list = ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressFavoriteGetShareUsers(EXPRESS_FAVORITE_SHAREUSERS)).data;
        return list == null ? new ArrayList<FavShareUserInfo>() : list;
    }

    /**
     * Returns true when any reply comes back; the reply's data is not read.
     */
    private boolean update(String url, Map<String, Object> param) throws BusinessException {
        return ResponseHelper.execute(DataAdapterImpl.getInstance().getiMobileApi().expressFavoriteUpdate(url, param)) != null;
    }
}
