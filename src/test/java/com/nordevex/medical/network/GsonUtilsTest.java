/*
 * Checks how GsonUtils copes with bad JSON: a single-bean parse of a cut-off object gives null, a
 * list parse keeps the elements read before the bad one, and a key-map parse of non-JSON gives an
 * empty list.
 */
package com.nordevex.medical.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.nordevex.medical.bean.YYDataBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GsonUtilsTest {

    @Test
    public void malformedJsonGivesNullBeanAndTheItemsReadSoFar() {
        assertNull(GsonUtils.getPerson("{\"riqi\":", YYDataBean.class));

        // The third element, 7, is not an object, so reading stops there and only the two days
        // before it come back.
        List<YYDataBean> days = GsonUtils.getPersons("[{\"riqi\":\"01\"},{\"riqi\":\"02\"},7]", YYDataBean.class);
        assertEquals(2, days.size());
        assertEquals("02", days.get(1).getRiqi());

        List<Map<String, Object>> maps = GsonUtils.listKeyMaps("not json");
        assertEquals(0, maps.size());
        // Gson reads a JSON number into an untyped map value as a Double, so 3 comes back as 3.0.
        assertEquals(3.0, GsonUtils.listKeyMaps("[{\"n\":3}]").get(0).get("n"));
    }
}
