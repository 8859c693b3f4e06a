// Stand-in for the maker's ability router: registers a unit's methods, with their parameter descriptors, in
// the router.
package invoker;

import android.content.Context;

import com.velvara.ability.AbilityRouter;
import com.velvara.ability.interfaces.IAbilityUnit;

import java.util.List;

import ability.AbilityParam;
import invocation.PlayStateListener;

public class AbilityInvoker implements PlayStateListener {
    private final IAbilityUnit unit;

    public AbilityInvoker(Context context, IAbilityUnit unit) {
        this.unit = unit;
    }

    public void init() {
    }

    @Override
    public void invoke(String method, List<AbilityParam> params) {
        AbilityRouter.registerMethod(unit, method, params);
    }
}
