/*
 * Sets up the organisation tree component in shared registries when initUnit runs. It registers
 * TreeComponentService, adds a fusion group-tree filter, and sets the main and secondary fragment
 * and activity classes in TreeRegistry. unInitUnit is empty and reverses none of this, so repeated
 * init calls simply register again.
 */
package com.dalvotra.organiztreecomponent.ability;

import android.content.Context;

import com.android.business.common.CommonModuleProxy;
import com.android.business.group.GroupModuleProxy;
import com.velvara.ability.annotation.AbilityUnit;
import com.dalvotra.organiztreecomponent.activity.OrganizTreeActivity;
import com.dalvotra.organiztreecomponent.activity.OrganizTreeSearchActivity;
import com.dalvotra.organiztreecomponent.fragment.MainTreeFragment;
import com.dalvotra.organiztreecomponent.fragment.search.MainTreeSearchFragment;

import registry.ServiceRegistry;
import treefilter.FusionTreeFilter;
import treeservice.TreeComponentService;
import app.treeview.TreeRegistry;

@AbilityUnit(provider = "com.dalvotra.organiztreecomponent.ability.OrganizeTreeComponentAbilityProvider")
public class OrganizeTreeComponentAbility {
    public OrganizeTreeComponentAbility() {
    }

    /**
     * volatile makes the double-checked lazy creation in getInstance publish a fully built object.
     * The public constructor still allows other instances.
     */
    private static volatile OrganizeTreeComponentAbility instance;
    public static OrganizeTreeComponentAbility getInstance(){
        if (instance == null) {
            synchronized (OrganizeTreeComponentAbility.class) {
                if (instance == null) {
                    instance = new OrganizeTreeComponentAbility();
                }
            }
        }
        return instance;
    }
    public void initUnit(Context context, String mProcessName){
        ServiceRegistry.register(TreeComponentService.class);
        // The filter is stored under the key "tree_search_fusion", using the device-node display
        // flag read from CommonModuleProxy at the moment of this call.
        GroupModuleProxy.getInstance().addGroupTreeFilter("tree_search_fusion", CommonModuleProxy.getInstance().getGroupTreeShowDeviceNode(), new FusionTreeFilter());
        // Main and secondary fragment and activity classes are looked up from TreeRegistry by the
        // code that opens the tree.
        TreeRegistry.setMainFragmentClass(MainTreeFragment.class);
        TreeRegistry.setSecondaryFragmentClass(MainTreeSearchFragment.class);
        TreeRegistry.setMainActivityClass(OrganizTreeActivity.class);
        TreeRegistry.setSecondaryActivityClass(OrganizTreeSearchActivity.class);
    }
    public void unInitUnit(){

    }
}
