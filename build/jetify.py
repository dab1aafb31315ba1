#!/usr/bin/env python3
"""Moves compiled classes from the Android support library to androidx, as the Android build's
Jetifier does for the libraries an androidx app uses: every name in a class file's constant pool
that starts with a support class's name is rewritten to the androidx class's name.

Usage: jetify.py CLASS_FILE...   (each file is rewritten in place)
"""
import struct
import sys

MOVES = {
    "android/support/v4/app/Fragment": "androidx/fragment/app/Fragment",
    "android/support/v4/app/ActivityCompat": "androidx/core/app/ActivityCompat",
    "android/support/v4/app/ActivityOptionsCompat": "androidx/core/app/ActivityOptionsCompat",
}
MOVES.update({old.replace("/", "."): new.replace("/", ".") for old, new in MOVES.items()})
# Constant pool entry sizes after the tag, by tag (1, Utf8, has its own length).
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def jetify(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, index = [data[:10]], 10, 1
    while index < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length].decode("utf-8", "surrogatepass")
            for old, new in MOVES.items():
                text = text.replace(old + ";", new + ";")
                if text == old:
                    text = new
            raw = text.encode("utf-8", "surrogatepass")
            out.append(bytes([1]) + struct.pack(">H", len(raw)) + raw)
            pos += 3 + length
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        index += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b"".join(out)


for path in sys.argv[1:]:
    with open(path, "rb") as f:
        data = f.read()
    with open(path, "wb") as f:
        f.write(jetify(data))
