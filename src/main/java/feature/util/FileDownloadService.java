package feature.util;

import f.g0;

import j.y.t;
import j.y.u;

public interface FileDownloadService {
    @j.y.e_2
    @t
    j.b_2<g0> fetchFile(@u String fileUrl);
}
