/*
 * Checks how SpecialScenesEnum picks a scene, first from a single display code and then from a
 * list of category beans. A small helper builds each bean with nothing set but its display code.
 */
package com.valvatro.intelligentplatform.intelligentShelf.shelf.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Special display scenes are told by display code; a shelf's scene is that of its first special class. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SpecialScenesEnumTest {

    /**
     * Only the display code is set on the bean, since it is the only value these tests vary.
     */
    private static DisplayCategoryBean category(String code) {
        DisplayCategoryBean bean = new DisplayCategoryBean();
        bean.setDisplayCode(code);
        return bean;
    }

    @Test
    public void sceneByDisplayCode() {
        assertSame(SpecialScenesEnum.HOLE_PLATE, SpecialScenesEnum.getEnum(HoldPlateEnum.HOLE_PLATE_1.code));
        assertSame(SpecialScenesEnum.HOLE_PLATE, SpecialScenesEnum.getEnum(HoldPlateEnum.HOLE_PLATE_2.code));
        // An ordinary class code and an empty code both give DEFAULT, not null.
        assertSame(SpecialScenesEnum.DEFAULT, SpecialScenesEnum.getEnum("0101"));
        assertSame(SpecialScenesEnum.DEFAULT, SpecialScenesEnum.getEnum(""));
        // a code is matched whole, never as part of another code
        assertSame(SpecialScenesEnum.DEFAULT, SpecialScenesEnum.getEnum("99"));
    }

    @Test
    public void shelfSceneIsItsFirstSpecialClass() {
        DisplayCategoryBean plate = category(HoldPlateEnum.HOLE_PLATE_1.code);
        // An ordinary class comes before two hole-plate classes, so the scene must come from the
        // middle bean. The bean the scene carries is checked by identity, so it must be that exact
        // instance.
        SpecialScenesEnum scene = SpecialScenesEnum.getEnum(Arrays.asList(category("0101"), plate,
                category(HoldPlateEnum.HOLE_PLATE_2.code)));
        assertSame(SpecialScenesEnum.HOLE_PLATE, scene);
        assertSame(plate, scene.getSpecialDsBean());
        // A list with no special class falls back to DEFAULT.
        assertEquals(SpecialScenesEnum.DEFAULT, SpecialScenesEnum.getEnum(Arrays.asList(category("0101"))));
    }
}
