package app.check.input.phone;

import java.util.regex.Pattern;

/**
 * Phone number input checks.
 */
public class PhoneUtils {
    /** Mainland mobile number: 11 digits starting with 1. */
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

    public static boolean isValidPhone(CharSequence phone) {
        return phone != null && MOBILE.matcher(phone.toString().trim()).matches();
    }
}
