/*
 * Drives MainActivity under Robolectric by clicking its keypad views and reading the input and
 * result text views. The tests cover digit entry, the eight-digit limit, delete, clear and the
 * factorization shown after go. Each test gets a fresh activity from start, so the input always
 * begins empty. The helpers type and press turn a digit string into key clicks through DIGIT_KEYS.
 * Toasts are compared with the activity's string resources rather than literal text.
 */
package com.almebex.factorization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Indexed by digit value, so DIGIT_KEYS[d] is the key for d; the order must stay 0 to 9.
     */
    private static final int[] DIGIT_KEYS = {R.id.bt_num0, R.id.bt_num1, R.id.bt_num2,
            R.id.bt_num3, R.id.bt_num4, R.id.bt_num5, R.id.bt_num6, R.id.bt_num7, R.id.bt_num8,
            R.id.bt_num9};

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void type(String digits) {
        for (char c : digits.toCharArray()) {
            // c - '0' turns '7' into index 7; a non-digit character gives an index outside 0 to 9
            // and throws.
            press(DIGIT_KEYS[c - '0']);
        }
    }

    private void press(int id) {
        activity.findViewById(id).performClick();
    }

    private String input() {
        return ((TextView) activity.findViewById(R.id.et_numinput)).getText().toString();
    }

    private String result() {
        return ((TextView) activity.findViewById(R.id.tv_result)).getText().toString();
    }

    private void assertToast(int string) {
        assertEquals(activity.getString(string), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startShowsKeypadAndLoadsBanner() {
        for (int id : DIGIT_KEYS) {
            assertNotNull(activity.findViewById(id));
        }
        assertNotNull(activity.getSupportActionBar());
        // The ad view keeps the loaded request as its tag, so an AdRequest tag shows that the
        // activity called loadAd.
        assertTrue(activity.findViewById(R.id.adView).getTag() instanceof AdRequest);
    }

    @Test
    public void eachDigitKeyAppendsItsDigit() {
        for (int digit = 0; digit <= 9; digit++) {
            // Clearing first makes each press the only digit; 9 is left after the loop, so typing
            // "12" must give "912", proving keys append rather than replace.
            press(R.id.bt_clear);
            press(DIGIT_KEYS[digit]);
            assertEquals(String.valueOf(digit), input());
        }
        type("12");
        assertEquals("912", input());
    }

    @Test
    public void ninthDigitIsRefused() {
        type("12345678");
        // Eight digits go in with no toast; only the ninth is dropped with the lessthan message.
        assertNull(ShadowToast.getLatestToast());
        type("9");
        assertEquals("12345678", input());
        assertToast(R.string.lessthan);
    }

    @Test
    public void deleteDropsLastDigitAndIgnoresEmptyField() {
        type("12");
        press(R.id.bt_delete);
        assertEquals("1", input());
        // The second delete empties the field; the third, on empty input, must leave it empty
        // without failing.
        press(R.id.bt_delete);
        press(R.id.bt_delete);
        assertEquals("", input());
    }

    @Test
    public void clearEmptiesInputAndResult() {
        type("12");
        press(R.id.bt_go);
        press(R.id.bt_clear);
        assertEquals("", input());
        assertEquals("", result());
    }

    @Test
    public void goShowsFactorizationWithExponents() {
        type("360");
        press(R.id.bt_go);
        TextView result = activity.findViewById(R.id.tv_result);
        // 360 = 2·2·2·3·3·5, shown as each base with a superscript exponent joined by ×; an
        // exponent of 1, as for 5, is left out.
        assertEquals("2³×3²×5", result.getText().toString());
        // An animation on the result view shows that one was started.
        assertNotNull(result.getAnimation());
    }

    @Test
    public void goOnEmptyFieldDoesNothing() {
        press(R.id.bt_go);
        assertEquals("", result());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void zeroAndOneHaveNoFactorization() {
        for (String number : new String[] {"0", "1"}) {
            press(R.id.bt_clear);
            type(number);
            // Reset so that the toast checked comes from this go press and not from the previous
            // loop pass.
            ShadowToast.reset();
            press(R.id.bt_go);
            assertToast(R.string.cant_factorization);
            assertEquals("", result());
        }
    }

    @Test
    public void primeIsToldAndShownAlone() {
        type("13");
        press(R.id.bt_go);
        assertToast(R.string.sosu);
        assertEquals("13", result());
    }

    @Test
    public void twoDigitExponentsUseTwoSuperscripts() {
        type("1024");
        press(R.id.bt_go);
        // 1024 = 2^10, and 67108864 = 2^26 is the largest eight-digit input used; each decimal
        // digit of the exponent gets its own superscript.
        assertEquals("2¹⁰", result());
        press(R.id.bt_clear);
        type("67108864");
        press(R.id.bt_go);
        assertEquals("2²⁶", result());
    }
}
