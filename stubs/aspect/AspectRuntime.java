// Stand-in for the maker's ability aspect: the advice around each @AUMethod of an ability index. It calls the
// method of the same name on the unit registered under the method's key; when no unit answers it, the
// index's own body runs.
package aspect;

import com.velvara.ability.AbilityRouter;
import com.velvara.ability.annotation.AUMethod;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

import ability.AbilityParam;
import ability.AbilityResult;

public class AspectRuntime {
    private static final AspectRuntime INSTANCE = new AspectRuntime();

    public static AspectRuntime aspectOf() {
        return INSTANCE;
    }

    public Object around(ProceedingJoinPoint joinPoint) throws Throwable {
        MethodSignature signature = (MethodSignature) joinPoint.getSignature();
        AUMethod method = signature.getMethod().getAnnotation(AUMethod.class);
        if (method != null) {
            AbilityResult result = AbilityRouter.invoke(method.key(), signature.getName(), joinPoint.getArgs());
            if (result != null && result.getCode() == AbilityResult.OK) {
                // a unit's bridge may hand its return value over as a typed parameter
                Object data = result.getData();
                return data instanceof AbilityParam ? ((AbilityParam) data).getValue() : data;
            }
        }
        return joinPoint.proceed();
    }
}
