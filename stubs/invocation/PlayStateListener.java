// Stand-in for the maker's ability router: what a unit's transfer announces its methods through.
package invocation;

import java.util.List;

import ability.AbilityParam;

public interface PlayStateListener {
    void invoke(String method, List<AbilityParam> params) throws Exception;
}
