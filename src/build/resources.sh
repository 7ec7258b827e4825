#!/bin/bash
# The part of Android's Gradle plugin that this Maven build needs: unpacks the AARs that Maven
# copied to target/aar, puts their classes on the class path, links the resources with aapt into
# target/resources.ap_ and compiles the libraries' R classes. The app's R and androidx.fragment.R
# are the committed ones in src/main/java; aapt's copies of those two are dropped.
set -e
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
res=()
packages=()
for aar in $T/aar/main/*.aar $T/aar/test/*.aar; do
    [ -f "$aar" ] || continue
    dir=$T/aar/unpacked/$(basename "$aar" .aar)
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    classes=$T/classes
    [[ $aar == $T/aar/test/* ]] && classes=$T/test-classes
    mkdir -p "$classes"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    [[ $aar == $T/aar/test/* ]] && continue
    if [ -d "$dir/res" ]; then
        # aapt 1 takes no short <id name="x"/> in values.
        find "$dir/res" -path '*/values*/*.xml' -exec sed -i 's/<id name=\("[^"]*"\)\s*\/>/<item type="id" name=\1\/>/g' {} +
        res+=(-S "$dir/res")
    fi
    packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
done
rm -rf $T/r
mkdir -p $T/r
aapt package -f -m --auto-add-overlay --non-constant-id -M src/main/AndroidManifest.xml \
    -S src/main/res "${res[@]}" -I $FRAMEWORK --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -J $T/r -F $T/resources.ap_
rm $T/r/com/fenrevik/bharat/app/R.java $T/r/androidx/fragment/R.java
javac -nowarn -d $T/classes $(find $T/r -name R.java)
