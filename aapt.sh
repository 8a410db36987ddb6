# Unpacks the aar libraries that maven-dependency-plugin copied to target/aars, puts their classes
# on the class path (target/classes) and makes R and the resource apk with Debian's aapt.
set -e
cd target
mkdir -p classes gen
for a in aars/*.aar; do
    d=aar/$(basename "$a" .aar)
    mkdir -p "$d"
    (cd "$d" && jar xf "../../$a")
    (cd classes && jar xf "../$d/classes.jar")
done
aapt package -f -m -J gen -F resources.ap_ --auto-add-overlay \
    -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    -S ../src/main/res $(for r in aar/*/res; do echo -S "$r"; done) \
    --extra-packages "$(sed -n 's/.*package="\([^"]*\)".*/\1/p' aar/*/AndroidManifest.xml | paste -sd:)"
