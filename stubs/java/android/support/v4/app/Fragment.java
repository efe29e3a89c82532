// Stands in for the old support library's Fragment, for the build only: arouter-compiler 1.5.2 looks
// this type up for every @Route and fails when it is absent. No code uses it.
package android.support.v4.app;

public class Fragment {
}
