/*
 * Exposes string resource ids as compile-time int constants in nested static holder classes.
 */
package app.generated;

/**
 * R 类模拟
 */
public final class AppResources {
    /**
     * The private constructor means this class is never instantiated.
     */
    private AppResources() {
    }

    public static final class Strings {
        /**
         * 应用名称字符串资源 id
         */
        public static final int app_name = 0x7F0F001C;

        private Strings() {
        }
    }
}
