/*
 * Wires local-file and photo-browser commands between an ability invoker and a provider that does
 * the work. init builds an AbilityInvoker over the given context and ability unit, stores it in
 * unit, then announces three commands through it. Each announcement carries a list of parameter
 * descriptors that hold a data type and class name but no value. Calls come back through dispatch,
 * which routes on the command name to a handler. Each handler reads values from the parameter list
 * by position, forwards them to the provider and returns code 200, so the descriptor order in each
 * register method is the position its handler reads.
 */
package ability.localfile;

import android.content.Context;

import com.android.business.LocalFileLoadCallback;
import com.android.dalvotra.localfilemodule.ability.LocalFileComponentAbilityProvider;
import com.velvara.ability.interfaces.IAbilityUnit;

import ability.AbilityParam;
import ability.AbilityResult;
import invoker.AbilityInvoker;
import invocation.PlayStateListener;

import java.util.ArrayList;
import java.util.List;

public class LocalFileAbility {
    /**
     * Set only by init, and every register method calls invoke on it, so they can run only after
     * it is assigned.
     */
    private PlayStateListener unit;
    private LocalFileComponentAbilityProvider provider = new LocalFileComponentAbilityProvider();

    /**
     * 跳转本地文件组件
     */
    private void registerStartLocalFileActivity() {
        ArrayList<AbilityParam> inParamter = new ArrayList<AbilityParam>();
        // context
        AbilityParam context = new AbilityParam();
        context.setDataType("DT_Object");
        context.setClassName("android.content.Context");
        inParamter.add(context);
        // A failed registration is printed and swallowed, so init still goes on to register the
        // remaining commands.
        try {
            unit.invoke("startLocalFileActivity", inParamter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转图片浏览组件
     */
    private void registerStartPhotoBrowser() {
        ArrayList<AbilityParam> inParamter = new ArrayList<AbilityParam>();
        // context
        AbilityParam context = new AbilityParam();
        context.setDataType("DT_Object");
        context.setClassName("android.content.Context");
        inParamter.add(context);

        // This second descriptor is the one handleStartPhotoBrowser reads back at index 1 as a
        // String.
        AbilityParam filePath = new AbilityParam();
        filePath.setDataType("DT_Object");
        filePath.setClassName("java.lang.String");
        inParamter.add(filePath);
        try {
            unit.invoke("startPhotoBrowserActivity", inParamter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Descriptor order here is callback then context, unlike the other two commands where context
     * comes first; handleGetLocalFiles reads index 0 as the callback and index 1 as the context to
     * match.
     */
    private void registerGetLocalFiles() {
        ArrayList<AbilityParam> inParamter = new ArrayList<AbilityParam>();

        AbilityParam callback = new AbilityParam();
        callback.setDataType("DT_Object");
        callback.setClassName("com.android.business.LocalFileLoadCallback");
        inParamter.add(callback);

        AbilityParam context = new AbilityParam();
        context.setDataType("DT_Object");
        context.setClassName("android.content.Context");
        inParamter.add(context);
        try {
            unit.invoke("getLocalFiles", inParamter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Matches the command name exactly and case-sensitively; a name other than the three
     * registered ones yields AbilityResult.notFound(), and a null name throws NullPointerException
     * from equals.
     */
    public AbilityResult dispatch(String arg0, List<AbilityParam> arg1) throws Exception {
        if (arg0.equals("startLocalFileActivity")) { //命令名称
            return handleStartLocalFileActivity(arg1);
        } else if (arg0.equals("startPhotoBrowserActivity")) {
            return handleStartPhotoBrowser(arg1);
        } else if (arg0.equals("getLocalFiles")) {
            return handleGetLocalFiles(arg1);
        }
        return AbilityResult.notFound();
    }


    /**
     * 获取本地文件
     */
    public AbilityResult handleGetLocalFiles(List<AbilityParam> inParmate) {
        AbilityResult result = new AbilityResult();
        // Values are cast without checks, so a list that is shorter or in another order throws
        // IndexOutOfBoundsException or ClassCastException rather than returning a result.
        LocalFileLoadCallback callback = (LocalFileLoadCallback) inParmate.get(0).getValue();
        Context context = (Context) inParmate.get(1).getValue();
        provider.getLocalFiles(callback, context);
        // The result carries only the code; the callback handed to the provider is the only
        // channel this method offers for the loaded files.
        result.setCode(200);
        return result;
    }

    /**
     * 跳转本地文件组件
     */
    public AbilityResult handleStartLocalFileActivity(List<AbilityParam> inParmate) {
        AbilityResult result = new AbilityResult();
        Context context = (Context) inParmate.get(0).getValue();
        provider.startLocalFileActivity(context);
        result.setCode(200);
        return result;
    }

    public AbilityResult handleStartPhotoBrowser(List<AbilityParam> inParmate) {
        AbilityResult result = new AbilityResult();
        Context context = (Context) inParmate.get(0).getValue();
        // Index 1 must hold a String, and it goes to the provider as its second argument.
        String title = (String) inParmate.get(1).getValue();
        provider.startPhotoBrowserActivity(context, title);
        result.setCode(200);
        return result;
    }

    public void init(Context context, IAbilityUnit abilityUnit) {
        // The invoker is initialised before it is stored and before any command is registered on
        // it.
        AbilityInvoker bundle = new AbilityInvoker(context, abilityUnit);
        bundle.init();
        unit = bundle;
        registerStartLocalFileActivity();
        registerStartPhotoBrowser();
        registerGetLocalFiles();
    }
}
