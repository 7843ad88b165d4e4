// Stand-in for AndroidPicker 4.1.x (com.github.gzuliyujiang.calendarpicker): told the range the user confirmed.
package com.github.gzuliyujiang.calendarpicker;

import java.util.Date;

public interface OnRangeDatePickListener {
    void onRangeDatePicked(Date startDate, Date endDate);
}
