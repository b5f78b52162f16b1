// Stands in for the Mobile Vision protobuf-lite note of which required fields a parsed message
// lacked.
package fieldinfo;

import java.util.List;

public final class MissingFieldInfo {
    public final List<String> missingFields;

    public MissingFieldInfo(List<String> missingFields) {
        this.missingFields = missingFields;
    }

    @Override
    public String toString() {
        return "Message missing required fields: " + String.join(", ", missingFields);
    }
}
