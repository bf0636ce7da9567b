package collect;

import java.util.List;
import java.util.Map;

public class HeaderMultimapBuilder {
    /** Each header name to the list of its values. */
    public final Map<String, List<String>> entries = new CompactMap<>();
}
