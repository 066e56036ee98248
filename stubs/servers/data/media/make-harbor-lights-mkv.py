#!/usr/bin/env python3
"""Writes harbor-lights-2019-2160p.mkv: a five-second Matroska file for the player's track jobs.

A 3840x2160 VP9 video track at 23.976 fps (its frames are blank bytes: no decoder here shows
them), two PCM audio tracks (English stereo, German mono, silent) and an English text subtitle
track with two cues. Run it from this folder.
"""
import struct

def vint(n):
    for length in range(1, 9):
        if n < (1 << (7 * length)) - 1:
            return (n | (1 << (7 * length))).to_bytes(length, "big")
    raise ValueError(n)

def el(ident, payload):
    return bytes.fromhex(ident) + vint(len(payload)) + payload

def uint(ident, n):
    return el(ident, n.to_bytes(max(1, (n.bit_length() + 7) // 8), "big"))

def flt(ident, x):
    return el(ident, struct.pack(">d", x))

def text(ident, s):
    return el(ident, s.encode("utf-8"))

def block(track, timecode, payload, keyframe=True):
    return el("A3", vint(track) + struct.pack(">hB", timecode, 0x80 if keyframe else 0) + payload)

SECONDS = 5
RATE = 8000
header = el("1A45DFA3", uint("4286", 1) + uint("42F7", 1) + uint("42F2", 4) + uint("42F3", 8)
            + text("4282", "matroska") + uint("4287", 4) + uint("4285", 2))
info = el("1549A966", uint("2AD7B1", 1000000) + flt("4489", SECONDS * 1000.0) + text("4D80", "stand-in") + text("5741", "stand-in"))
tracks = el("1654AE6B",
    el("AE", uint("D7", 1) + uint("73C5", 1) + uint("83", 1) + text("86", "V_VP9") + uint("23E383", 41708333)
       + el("E0", uint("B0", 3840) + uint("BA", 2160)))
    + el("AE", uint("D7", 2) + uint("73C5", 2) + uint("83", 2) + text("86", "A_PCM/INT/LIT") + text("536E", "English Stereo")
         + text("22B59C", "eng") + el("E1", flt("B5", float(RATE)) + uint("9F", 2) + uint("6264", 16)))
    + el("AE", uint("D7", 3) + uint("73C5", 3) + uint("83", 2) + text("86", "A_PCM/INT/LIT") + text("536E", "Deutsch Mono")
         + text("22B59C", "ger") + uint("88", 0) + el("E1", flt("B5", float(RATE)) + uint("9F", 1) + uint("6264", 16)))
    + el("AE", uint("D7", 4) + uint("73C5", 4) + uint("83", 0x11) + text("86", "S_TEXT/UTF8") + text("536E", "English (embedded)")
         + text("22B59C", "eng") + uint("88", 0)))
clusters = b""
for second in range(SECONDS):
    blocks = b""
    for frame in range(24):
        blocks += block(1, frame * 1000 // 24, b"\x00" * 16, keyframe=frame == 0)
    blocks += block(2, 0, b"\x00" * (RATE * 2 * 2))
    blocks += block(3, 0, b"\x00" * (RATE * 2))
    if second in (1, 3):
        blocks += el("A0", el("A1", vint(4) + struct.pack(">hB", 0, 0) + ("Harbor line %d" % second).encode()) + uint("9B", 900))
    clusters += el("1F43B675", uint("E7", second * 1000) + blocks)
with open("harbor-lights-2019-2160p.mkv", "wb") as out:
    out.write(header + el("18538067", info + tracks + clusters))
