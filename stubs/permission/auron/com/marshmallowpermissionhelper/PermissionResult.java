// Stand-in for the Marshmallow permission helper library, which no registry here serves: the
// answer to one permission request.
package permission.auron.com.marshmallowpermissionhelper;

public interface PermissionResult {
    void permissionGranted();

    void permissionDenied();

    void permissionForeverDenied();
}
