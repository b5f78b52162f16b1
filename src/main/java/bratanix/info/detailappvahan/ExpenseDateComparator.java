/*
 * Orders expense files by a date in each file's name: the name is split on a separator and the
 * second piece is parsed with the shared formatter. Earlier dates sort first.
 */
package bratanix.info.detailappvahan;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

import app.strings.StringDecoder;

public final class ExpenseDateComparator implements Comparator {
    public final SimpleDateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(-125721101081952L));

    @Override
    public final int compare(Object o1, Object o2) {
        File file1 = (File) o1;
        File file2 = (File) o2;

        try {
            // A name with no separator throws ArrayIndexOutOfBoundsException. A piece that won't
            // parse is rethrown as an unchecked IllegalArgumentException, so either one escapes
            // the sort.
            Date date1 = dateFormat.parse(file1.getName().split(StringDecoder.decode(-121370299211104L))[1]);

            Date date2 = dateFormat.parse(file2.getName().split(StringDecoder.decode(-121370299211104L))[1]);

            return Objects.requireNonNull(date1).compareTo(date2);
        } catch (ParseException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
